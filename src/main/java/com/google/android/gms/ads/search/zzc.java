/*
 * Collects settings through chainable setters, each of which changes this instance and returns it:
 * the query text is kept in b, while network extras and bundles for mediation adapters and custom
 * events are handed to a.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import q3.vj;

public final class zzc {
    public String b;
    public final vj a;

    public zzc() {
        this.a = new vj();
    }

    public final zzc zza(NetworkExtras extras) {
        this.a.a(extras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
        // The bundle is keyed by the adapter class's fully qualified name, so a second call for
        // the same class replaces the earlier bundle.
        this.a.b.putBundle(adapterClass.getName(), bundle);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> customEventClass, Bundle bundle) {
        this.a.b(customEventClass, bundle);
        return this;
    }

    public final zzc zzd(String query) {
        this.b = query;
        return this;
    }
}
