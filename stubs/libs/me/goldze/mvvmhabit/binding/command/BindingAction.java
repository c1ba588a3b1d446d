/*
 * Stand-in for MVVMHabit's binding.command.BindingAction (me.goldze.mvvmhabit), which no registry
 * serves (see the README): what a BindingCommand runs when it takes no value.
 */
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {

    void call();
}
