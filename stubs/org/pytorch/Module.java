// Stand-in for PyTorch Android lite's org.pytorch.Module: a loaded model file. There is no PyTorch
// runtime here, so forward throws an UnsupportedOperationException (a RuntimeException, as the
// runtime's own errors are).
package org.pytorch;

public class Module {
    private final String source;

    Module(String source) {
        this.source = source;
    }

    public IValue forward(IValue... inputs) {
        throw new UnsupportedOperationException("No PyTorch runtime in this build: cannot run " + source);
    }
}
