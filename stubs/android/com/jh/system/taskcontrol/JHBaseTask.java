/* Stand-in for the maker's framework: the older package's background task; same as com.jh.app.taskcontrol.JHBaseTask. */
package com.jh.system.taskcontrol;

public abstract class JHBaseTask extends com.jh.app.taskcontrol.JHBaseTask {
}
