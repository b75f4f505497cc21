package app.core;

public interface Action {
    void run();
}
