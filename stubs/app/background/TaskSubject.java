// Stand-in for a task's subject: only declared by this project.
package app.background;

public interface TaskSubject {
}
