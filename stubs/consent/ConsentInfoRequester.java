// Stand-in for Google's consent SDK info requester: its executor runs the update task at once.
package consent;

import java.util.concurrent.Executor;

public class ConsentInfoRequester {
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
