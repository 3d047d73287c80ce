/*
 * Reports the platform this common code runs on, always the fixed name "fabric".
 */
package architectury_inject_explode_on_die_common_6cdd7d9dc8cd40af802f09cbbd2b883d_c808053ac4ea260248f58fcb1fd18ad7d323a172dac6f65bf4fe10d3899efcb5explodeondiecommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
