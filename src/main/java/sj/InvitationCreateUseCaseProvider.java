/*
 * Returns a new InvitationCreateUseCase from the no-argument constructor every time newInstance is
 * called.
 */
package sj;

public abstract class InvitationCreateUseCaseProvider implements uf.Factory {
  public static InvitationCreateUseCase newInstance() {
    return new InvitationCreateUseCase();
  }
}
