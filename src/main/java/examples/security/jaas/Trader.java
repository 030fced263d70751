package examples.security.jaas;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The remote interface of the trader bean: one EJB object that buys and sells shares.
 */
public interface Trader extends EJBObject {

  /**
   * Buys the given number of shares of a stock.
   */
  TradeResult buy(String stockSymbol, int shares) throws RemoteException;

  /**
   * Sells the given number of shares of a stock.
   */
  TradeResult sell(String stockSymbol, int shares) throws RemoteException;
}
