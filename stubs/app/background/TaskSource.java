// Stand-in for a task's source: only declared by this project.
package app.background;

public interface TaskSource {
}
