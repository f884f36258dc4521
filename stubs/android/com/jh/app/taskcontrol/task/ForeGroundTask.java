/* Stand-in for the maker's framework: a task whose result the screen in front waits for. */
package com.jh.app.taskcontrol.task;

import com.jh.app.taskcontrol.JHBaseTask;

public abstract class ForeGroundTask extends JHBaseTask {
}
