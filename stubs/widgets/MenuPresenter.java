// Stand-in for appcompat's action menu presenter: only what this project calls.
package widgets;

public interface MenuPresenter {
    void hideOverflowMenu();
}
