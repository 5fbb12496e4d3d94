// Stand-in for the consent SDK's value provider (a dagger Provider).
package consent;

public interface ValueProvider {
    Object get();
}
