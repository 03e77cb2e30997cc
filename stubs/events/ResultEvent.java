// Stand-in for a library's result event: only what this project calls.
package events;

public final class ResultEvent {
}
