/*
 * Static provider that creates a new DbExportStore on each provide call.
 */
package repository;

public abstract class SessionFactory implements uf.d_2 {
    public static DbExportStore provide() {
        return new DbExportStore();
    }
}
