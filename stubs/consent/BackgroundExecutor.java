// Stand-in for the consent SDK's background executor type.
package consent;

public class BackgroundExecutor {
}
