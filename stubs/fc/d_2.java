package fc;

/**
 * Stand-in for the consent SDK's request parameters: whether the user is under the age of
 * consent.
 */
public class d_2 {

    public final boolean tagForUnderAgeOfConsent;

    public d_2(a_2 builder) {
        tagForUnderAgeOfConsent = builder.a;
    }

    /** Builder: {@code a} tags the user as under the age of consent. */
    public static class a_2 {
        public boolean a;
    }
}
