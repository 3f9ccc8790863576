/*
 * Every newInstance call yields a new InvitationResponseUseCase from its no-argument constructor.
 */
package sj;

public abstract class InvitationResponseUseCaseProvider implements uf.Factory {
  public static InvitationResponseUseCase newInstance() {
    return new InvitationResponseUseCase();
  }
}
