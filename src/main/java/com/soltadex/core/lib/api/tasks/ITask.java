package com.soltadex.core.lib.api.tasks;

/**
 * Task interface with a priority
 */
public interface ITask extends Runnable {

    /**
     * Lower value means higher priority, so 0 is the most urgent.
     */
    static final int TASK_PRIORITY_HIGH = 0;
    static final int TASK_PRIORITY_MEDIUM = 1;
    static final int TASK_PRIORITY_LOW = 2;

    /**
     * This method executes the Task with the default priority
     */
    public void execute();

    /**
     * This method executes the Task with a given priority
     * @param priority { 0, 1, 2 }
     */
    public void execute(int priority);

    /**
     * Returns current Task priority
     */
    public int priority();
}
