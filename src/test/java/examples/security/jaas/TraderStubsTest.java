/*
 * Tests call each stub method through the in-JVM EjbContainer, just as Client does. Each test
 * deploys the project's ejb-jar.xml, sometimes with one piece of text replaced to switch a
 * setting, and gets a fresh home with its own IDs. The tests cover Client output, trading, handles
 * and metadata, identity, removal, the transaction type, undeploy, and how bean exceptions reach
 * the caller.
 */
package examples.security.jaas;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;

import org.junit.Test;

import standin.EjbContainer;
import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;

/**
 * Every call of both stubs, through the stand-in container as the client joins them.
 */
public class TraderStubsTest {

  /**
   * A bean whose trades fail: buy with a checked exception that Trader.buy does not declare, sell
   * with a RemoteException.
   */
  public static class FailingBean {

    /**
     * Trader.buy does not declare this checked exception. The container rethrows it as is, and the
     * test below expects the stub to wrap it.
     */
    public TradeResult buy(String stockSymbol, int shares) throws Exception {
      throw new Exception("not declared");
    }

    public TradeResult sell(String stockSymbol, int shares) throws RemoteException {
      throw new RemoteException("declared");
    }
  }

  /**
   * Deploys the project's descriptor with one piece of its text replaced.
   */
  private static TraderHome deploy(String from, String to) throws Exception {
    // The descriptor is read as UTF-8 text so that a plain String.replace can change one setting
    // before it is parsed.
    String xml = new String(TraderStubsTest.class.getResourceAsStream("/META-INF/ejb-jar.xml").readAllBytes(), UTF_8);
    return (TraderHome) EjbContainer.deploy(new ByteArrayInputStream(xml.replace(from, to).getBytes(UTF_8)),
        statelessSession_mt9oui_HomeImpl_12214_WLStub.class, statelessSession_mt9oui_EOImpl_12214_WLStub.class);
  }

  private static TraderHome deploy() throws Exception {
    return deploy("", "");
  }

  @Test
  public void clientRunsTheOrdersGiven() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    // Output goes into a buffer with autoflush on, and the finally block restores the console even
    // if main throws.
    System.setOut(new PrintStream(out, true, UTF_8));
    try {
      Client.main(new String[] { "buy", "ACME", "100", "sell", "ACME", "40" });
    } finally {
      System.setOut(console);
    }
    // %n yields the platform line separator, matching what println writes.
    assertEquals(String.format("buy ACME: 100 shares%nsell ACME: 40 shares%n"), out.toString(UTF_8));
  }

  @Test
  public void createAndTrade() throws Exception {
    TraderHome home = deploy();
    Trader trader = home.create();
    TradeResult bought = trader.buy("ACME", 100);
    // The container drops the key passed to allocateEJBObject and builds a new session object, so
    // this object trades like one made by create.
    TradeResult sold = ((Trader) ((RemoteHome) home).allocateEJBObject("key")).sell("BEAN", 40);
    assertEquals("ACME", bought.getStockSymbol());
    assertEquals(100, bought.getNumberTraded());
    assertEquals("BEAN", sold.getStockSymbol());
    assertEquals(40, sold.getNumberTraded());
  }

  @Test
  public void handlesMetadataAndIdentity() throws Exception {
    TraderHome home = deploy();
    TraderHome otherHome = deploy();
    Trader trader = home.create();
    assertSame(home, home.getHomeHandle().getEJBHome());
    assertSame(trader, trader.getHandle().getEJBObject());
    assertSame(home, trader.getEJBHome());

    EJBMetaData metaData = home.getEJBMetaData();
    assertSame(home, metaData.getEJBHome());
    assertSame(TraderHome.class, metaData.getHomeInterfaceClass());
    assertSame(Trader.class, metaData.getRemoteInterfaceClass());
    assertTrue(metaData.isSession());
    assertTrue(metaData.isStatelessSession());
    // Renaming the session type turns isStatelessSession false, while isSession stays true for
    // both values.
    assertFalse(deploy("Stateless", "Stateful").getEJBMetaData().isStatelessSession());

    assertTrue(trader.isIdentical(home.create()));
    // isIdentical compares the other object's home stub with this home's, and each deploy builds
    // its own home.
    assertFalse(trader.isIdentical(otherHome.create()));
    // The key is the EJB name plus the home's ID, which is unique across deployments.
    assertNotEquals(((RemoteHome) home).getIsIdenticalKey(), ((RemoteHome) otherHome).getIsIdenticalKey());
  }

  @Test
  public void removes() throws Exception {
    TraderHome home = deploy();
    Trader removed = home.create();
    Trader removedByHandle = home.create();
    Trader kept = home.create();

    removed.remove();
    home.remove(removedByHandle.getHandle());
    assertThrows(NoSuchObjectException.class, () -> removed.buy("ACME", 1));
    assertThrows(NoSuchObjectException.class, () -> removedByHandle.sell("ACME", 1));
    // Each object has its own ID and bean, so removing the other two leaves this one working.
    assertEquals(1, kept.buy("ACME", 1).getNumberTraded());
    // remove(Object) has no Handle parameter, so the container rejects it because session objects
    // have no primary key.
    assertThrows(RemoveException.class, () -> home.remove("primary key"));
  }

  @Test
  public void usesBeanManagedTxAndUndeploy() throws Exception {
    RemoteHome home = (RemoteHome) deploy();
    assertFalse(home.usesBeanManagedTx());
    // This turns transaction-type to Bean, the only value that usesBeanManagedTx reports as true.
    assertTrue(((RemoteHome) deploy(">Container<", ">Bean<")).usesBeanManagedTx());

    Trader trader = ((TraderHome) home).create();
    // Every reference checks the undeployed flag before routing, so home stubs and existing object
    // stubs both fail afterwards.
    home.undeploy();
    assertThrows(NoSuchObjectException.class, () -> ((TraderHome) home).create());
    assertThrows(NoSuchObjectException.class, () -> trader.buy("ACME", 1));
  }

  @Test
  public void remoteExceptionsPassAndUndeclaredOnesAreWrapped() throws Exception {
    // Class.forName needs the binary name with '$' to load the nested bean class.
    Trader trader = deploy("TraderBean", "TraderStubsTest$FailingBean").create();
    assertEquals("declared", assertThrows(RemoteException.class, () -> trader.sell("ACME", 1)).getMessage());
    // The container always throws here for session objects.
    assertThrows(RemoteException.class, trader::getPrimaryKey);
    RemoteRuntimeException wrapped = assertThrows(RemoteRuntimeException.class, () -> trader.buy("ACME", 1));
    assertEquals("Unexpected Exception", wrapped.getMessage());
    assertEquals("not declared", wrapped.getCause().getMessage());
  }
}
