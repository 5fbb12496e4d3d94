// Stand-in for Google's consent SDK form configuration.
package consent;

public class ConsentFormConfig {
}
