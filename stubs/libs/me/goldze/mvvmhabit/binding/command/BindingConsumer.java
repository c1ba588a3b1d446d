/*
 * Stand-in for MVVMHabit's binding.command.BindingConsumer (me.goldze.mvvmhabit), which no registry
 * serves (see the README): what a BindingCommand runs with the value it is given.
 */
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {

    void call(T t);
}
