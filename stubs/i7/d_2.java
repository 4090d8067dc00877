// Stand-in for Firebase Remote Config (not served; its server cannot be had): FirebaseRemoteConfigSettings and its Builder (a: minimum fetch interval in seconds).
package i7;

public final class d_2 {
    public final long a;

    public d_2(b_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static final class b_2 {
        public long a;
    }
}
