/*
 * Stand-in for MVVMHabit's binding.command.BindingCommand (me.goldze.mvvmhabit), which no registry
 * serves (see the README): a command that the binding adapters run, as an action (execute()) or
 * with a value (execute(T)).
 */
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {

    private BindingAction action;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction action) {
        this.action = action;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
