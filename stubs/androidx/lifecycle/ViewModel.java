// Stand-in for androidx lifecycle's ViewModel: a type this project only returns.
package androidx.lifecycle;

public abstract class ViewModel {
}
