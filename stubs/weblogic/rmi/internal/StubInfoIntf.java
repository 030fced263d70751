package weblogic.rmi.internal;

/**
 * Stand-in for the application server's interface of a stub that hands back the StubInfo it was
 * built from.
 */
public interface StubInfoIntf {

  StubInfo getStubInfo();
}
