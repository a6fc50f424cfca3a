package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: empty. Glide 3's method signatures name it, so
 * javac needs the class; this app never creates one.
 */
public class Fragment {
}
