// Stand-in for OkHttp's route: a type this project only declares.
package http;

public class Route {
}
