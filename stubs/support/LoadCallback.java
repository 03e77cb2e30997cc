// Stand-in for a library's load callback: only what this project calls.
package support;

public interface LoadCallback {
    void onLoaded();

    void onLoadFailed();
}
