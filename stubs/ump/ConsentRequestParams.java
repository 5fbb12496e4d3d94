// Stand-in for Google's consent SDK ConsentRequestParams: the parameters of a consent info update.
package ump;

public class ConsentRequestParams {
    public final boolean tagUnderAge;

    public ConsentRequestParams(Builder builder) {
        this.tagUnderAge = builder.tagUnderAge;
    }

    public static class Builder {
        public boolean tagUnderAge;
    }
}
