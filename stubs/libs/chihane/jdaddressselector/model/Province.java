// Stand-in for the JD address-selector library's model (chihane.jdaddressselector.model), which no
// registry serves: own code; the project reads none of its members.
package chihane.jdaddressselector.model;

public class Province {
}
