/*
 * newInstance returns a new RequestAccessesUseCase, built with the no-argument constructor, on
 * each call.
 */
package sj;

public abstract class RequestAccessesUseCaseProvider implements uf.Factory {
  public static RequestAccessesUseCase newInstance() {
    return new RequestAccessesUseCase();
  }
}
