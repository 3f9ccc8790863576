/*
 * Creates a separate InvitationLookupUseCase with the no-argument constructor on every newInstance
 * call.
 */
package sj;

public abstract class InvitationLookupUseCaseProvider implements uf.Factory {
  public static InvitationLookupUseCase newInstance() {
    return new InvitationLookupUseCase();
  }
}
