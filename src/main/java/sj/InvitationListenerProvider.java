/*
 * newInstance builds a new InvitationListener on each call, using its no-argument constructor.
 */
package sj;

public abstract class InvitationListenerProvider implements uf.Factory {
  public static InvitationListener newInstance() {
    return new InvitationListener();
  }
}
