// Stand-in for the ad-measurement SDK's view visitor: a type this project only declares.
package walking;

public interface ViewVisitor {
}
