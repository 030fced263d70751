package weblogic.rmi.internal;

/**
 * Stand-in for the application server's RMI stub base class, which cannot be had here. The
 * generated stubs keep their StubInfo themselves, so this base only takes it.
 */
public abstract class Stub {

  protected Stub(StubInfo stubInfo) {
  }
}
