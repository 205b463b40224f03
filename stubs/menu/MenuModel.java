// Stand-in for the menu builder type passed to menu callbacks.
package menu;

public interface MenuModel {
}
