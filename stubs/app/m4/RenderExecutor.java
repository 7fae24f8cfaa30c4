// Stand-in for the ads SDK's internal RenderExecutor.
package m4;

import java.util.concurrent.Executor;

public interface RenderExecutor extends Executor {}
