package app.core;

public abstract class Task
{
    public abstract void execute();
}
