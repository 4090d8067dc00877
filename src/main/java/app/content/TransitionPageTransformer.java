/*
 * Animates ViewPager2 pages with one of eleven effects, chosen by mTransitionType on every
 * transformPage call. Each effect reads the page's offset p, where 0 is the centred page and -1 or
 * 1 is a page one full width to the left or right. From p it sets the page's scale, alpha,
 * translation, pivot or rotation.
 */
package app.content;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class TransitionPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE_DEPTH = 0.75f;

    private static final float MIN_SCALE_ZOOM_OUT = 0.85f;
    private static final float MIN_ALPHA_ZOOM_OUT = 0.5f;

    private static final float ROTATION = -15.0f;

    /**
     * Defaults to 0, so zoomOut is used until setTransitionType is called.
     */
    private int mTransitionType;

    /**
     * Scales pages near the centre down to MIN_SCALE_ZOOM_OUT and fades them to half alpha:
     * t = max(0.85f, 1.0f - abs(p))
     * alpha = 0.5f + (t - MIN_SCALE_ZOOM_OUT)/(1f-MIN_SCALE_ZOOM_OUT)/2
     */

    private void zoomOut(View page, float p) {
        int sw = page.getWidth();
        int sh = page.getHeight();
        if (p < -1.0f) { // This hidden.
            page.setAlpha(0);

        } else if (p <= 1.0f) { // This fully or partially ( 1, -1)
            // Example: p 0.1 gives t 0.9 and alpha about 0.67; from |p| 0.15 onward, t stays at
            // 0.85 and alpha at 0.5.
            float t = Math.max(MIN_SCALE_ZOOM_OUT, 1f - Math.abs(p));
            // k and j are half the height and half the width lost to scaling. With width 1000,
            // height 1600 and t 0.9, j is 50 and k is 80, so a left page shifts 10 to the right
            // and a right page 10 to the left.
            float k = (1-t) * sh / 2.0f;
            float j = (1-t) * sw /2.0f;

            if (p<0){
                page.setTranslationX(j -k/2f );
            }else{
                page.setTranslationX(-j +k/2f);
            }

            page.setScaleX(t);
            page.setScaleY(t);

            page.setAlpha(0.5f + (t-MIN_SCALE_ZOOM_OUT)/(1f-MIN_SCALE_ZOOM_OUT)/2);
        } else { // This hidden
            page.setAlpha(0);
        }
    }

    private void zoomIn(View page, float p) {
        float s;
        // Scale falls linearly from 1 at the centre to 0 one page away on either side; for
        // example, p -0.5 gives 0.5.
        if (p < 0)
            s = p + 1;
        else
            s = Math.abs(1-p);

        page.setScaleX(s);
        page.setScaleY(s);

        float y = page.getHeight() / 2.0f;
        float x = page.getWidth() / 2.0f;

        page.setPivotX(x);
        page.setPivotY(y);

        float alpha  = 0.0f;
        // Pages more than one width away in either direction get alpha 0; at p 0 the scale is 1
        // and the alpha is 1.
        if (!(p < -1.0f || p > 1.0f)){alpha = 1.0f - (s-1.0f);}

        page.setAlpha(alpha);



    }

    private void depthScale(View page, float p) {
        int pageWidth = page.getWidth();
        if (p < -1.0f) { // Off-screen to the left
            // This Page hidden
            page.setAlpha(0.0f);

        } else if (p <= 0.0f) { // Current page or page moving out to the left
            // This Page visible
            page.setAlpha(1.0f);
            page.setTranslationX(0.0f);  // Keep the default slide transition
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);

        } else if (p <= 1.0f) { // Page coming in from the right
            page.setAlpha(1.0f - p);
            // Example: p 0.5 gives alpha 0.5 and scale 0.5 × 0.25 + 0.75 = 0.875; at p 1 the page
            // is fully transparent at scale 0.75.
            page.setTranslationX(pageWidth * -p); // Counteract the default slide transition
            float scaleFactor = (1.0f - Math.abs(p)) * (1.0f - MIN_SCALE_DEPTH) + MIN_SCALE_DEPTH;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else { // Off-screen to the right
            // This Page hidden
            page.setAlpha(0.0f);
        }
    }

    private void cubeIn(View page, float p) {
        // Pages right of centre hinge on their left edge and the others on their right edge; p 1
        // turns a page -90 degrees, edge-on.
        page.setPivotX((p > 0.0f) ? 0.0f : page.getWidth());
        page.setPivotY(0.0f);
        page.setRotationY(-90.0f * p);
    }

    private void cubeOut(View page, float p) {
        // The hinges mirror cubeIn and sit at mid-height; p -1 turns the page -90 degrees.
        page.setPivotX((p < 0.0f) ? page.getWidth() : 0.0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90.0f * p);
    }

    private void rotateDown(View page, float p) {
        page.setPivotX(page.getWidth() * 0.5f);
        // The pivot is at the top centre, so the bottom swings; ROTATION makes p 1 tilt the page
        // -15 degrees.
        page.setPivotY(0.0f);
        page.setTranslationX(0.0f);
        page.setRotation(ROTATION * p);
    }

    private void rotateUp(View page, float p) {
        float width = page.getWidth();
        float height = page.getHeight();
        page.setPivotX(width * 0.5f);
        page.setPivotY(height);
        // The pivot is at the bottom centre; p 1 tilts the page 15 × 1.25 = 18.75 degrees, the
        // opposite way to rotateDown.
        page.setRotation(-ROTATION * p * 1.25f);
    }

    private void fgTobg(View page, float p) {
        float sh = page.getHeight();
        float sw = page.getWidth();

        // Pages right of centre stay full size and slide out by sw × p. A left page shrinks to |1
        // + p| and drifts right by a quarter of that slide; for example, width 1000 and p -0.4
        // give scale 0.6 and translation 100.
        float scale = Math.min(p > 0.0f ? 1.0f : Math.abs(1.0f + p), 1.0f);

        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(sw * 0.5f);
        page.setPivotY(sh * 0.5f);
        page.setTranslationX(p > 0.0f ? sw * p : -sw * p * 0.25f);
    }

    private void bgTofg(View page, float p) {
        float sh = page.getHeight();
        float sw = page.getWidth();

        // Mirror of fgTobg: left pages keep full size and move by sw × p, while right pages shrink
        // to |1 - p| and shift left by a quarter width per unit of p.
        float scale = Math.min(p < 0.0f ? 1.0f : Math.abs(1.0f - p), 1.0f);

        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(sw * 0.5f);
        page.setPivotY(sh * 0.5f);
        page.setTranslationX(p < 0.0f ? sw * p : -sw * p * 0.25f);
    }

    private void flipHorizontal(View page, float p) {
        float rotation = 180.0f * p;

        // The page is hidden once |p| passes 0.5, where the rotation exceeds 90 degrees and its
        // back would face the viewer.
        page.setAlpha((rotation > 90.0f || rotation < -90.0f) ? 0.0f : 1.0f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(rotation);
    }

    private void flipVertical(View page, float p) {
        float rotation = -180.0f * p;

        page.setAlpha((rotation > 90.0f || rotation < -90.0f) ? 0.0f : 1.0f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationX(rotation);
    }


    public int getTransitionType() {
        return mTransitionType;
    }

    public void setTransitionType(int transitionType) {
        this.mTransitionType = transitionType;
    }

    @Override
    public void transformPage(View page, float position) {

        // Types 0 to 9 map to named effects; any other value, negatives included, falls through to
        // flipVertical.
        switch(mTransitionType){
            case 0: zoomOut(page,position); break;
            case 1: zoomIn(page,position); break;
            case 2: depthScale(page, position); break;
            case 3: cubeIn(page, position); break;
            case 4: cubeOut(page, position); break;
            case 5: rotateDown(page, position); break;
            case 6: rotateUp(page, position); break;
            case 7: fgTobg(page, position); break;
            case 8: bgTofg(page, position); break;
            case 9: flipHorizontal(page, position); break;
            default: flipVertical(page, position);
        }
    }
}
