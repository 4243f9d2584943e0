/* Stand-in for the Inceptium host: the work that a task runs. */
package com.inceptium.core.task;

public interface INTaskInterface {

    void Run(INTask task);

    int getMaxTimeToRunInSecond();
}
