package fc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the consent SDK's debug settings (UMP is Google's and needs its servers). It only
 * keeps what its builder was given; the stand-in consent information does not read it.
 */
public class a_2 {

    public final int debugGeography;
    public final List<String> testDeviceHashedIds;

    a_2(a_3 builder) {
        debugGeography = builder.c;
        testDeviceHashedIds = builder.a;
    }

    /** Builder: {@code c} is the debug geography, {@code a} the hashed ids of test devices. */
    public static class a_3 {
        public final List<String> a = new ArrayList<>();
        public int c;

        public a_3(Context context) {
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
