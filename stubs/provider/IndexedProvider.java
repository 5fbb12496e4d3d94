// Stand-in for the consent SDK's indexed provider (a dagger switching provider): gives what its source gives.
package provider;

import consent.InstanceProvider;
import consent.ValueProvider;

public class IndexedProvider implements ValueProvider {
    private final InstanceProvider source;

    /**
     * The index is ignored; a dagger switching provider picks its value by it.
     */
    public IndexedProvider(int index, InstanceProvider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
