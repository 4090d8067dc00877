/*
 * Extends MainActivity with a schedule screen: a schedule button in the shared layout and a menu
 * entry both put a ScheduleFragment into the fragment container with a back-stack entry. The
 * button is hidden while that fragment is shown. A back-stack listener shows the button again once
 * another fragment occupies the container, and passClickPosition shows it for other navigation.
 */
package com.tordevio.criminallaw;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tordevio.crpchindienglish.R;

import app.content.ScheduleFragment;

public class LauncherActivity extends MainActivity {

    //region onClick
    private void onScheduleButtonClick(View view){
        // Row 0 with schedule true and frag false is the one combination passClickPosition routes
        // to launchScheduleFragment.
        passClickPosition(0, false,true);
    }

    public static void onViewClicked(LauncherActivity activity, View view) { activity.onScheduleButtonClick(view); }

    private void launchScheduleFragment() {
        // Hidden while the schedule is shown; passClickPosition and going back from the schedule
        // show it again.
        binding.btnSchedule.setVisibility(View.GONE);
        Fragment chapterFragment=getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // If the schedule is already in the container, no second copy is stacked, but the button
        // is still hidden.
        if (!(chapterFragment instanceof ScheduleFragment)){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_left,R.anim.exit_left,R.anim.enter_right,R.anim.exit_right);
            transaction.replace(R.id.fragmentContainer, ScheduleFragment.newScheduleInstance());
            // Going back pops this entry, and the listener registered in onCreate then shows the
            // button again.
            transaction.addToBackStack("schedule");
            transaction.commit();
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is usable here only because MainActivity.onCreate inflated it during the super
        // call.
        binding.btnSchedule.setVisibility(View.VISIBLE);
        binding.btnSchedule.setOnClickListener(this::onScheduleButtonClick);
        // The listener runs on every back-stack change, so the button also reappears after a pop
        // that leaves a chapter list in the container.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ScheduleFragment)) {
                binding.btnSchedule.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_launcher, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_schedule) {
            launchScheduleFragment();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void passClickPosition(int rowId,boolean frag,boolean schedule) {
        // Whatever happens to the button, the call continues to MainActivity; for row 0 with
        // schedule true and frag false it adds no fragment and starts no activity there.
        if (rowId == 0){
            if (schedule && !frag) {
                launchScheduleFragment();
            }
            else {
                binding.btnSchedule.setVisibility(View.VISIBLE);
            }
        }
        else {
            binding.btnSchedule.setVisibility(View.VISIBLE);
        }
super.passClickPosition(rowId,frag,schedule);
    }
}
