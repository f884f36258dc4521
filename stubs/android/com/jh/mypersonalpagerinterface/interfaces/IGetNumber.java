/* Stand-in for another component's interface: a personal page component that counts something for the user (follows, fans). */
package com.jh.mypersonalpagerinterface.interfaces;

/** Looked up with ImplerControl.getImpl("MyPaperNew", "IGetNumber", kind). */
public interface IGetNumber {
    void getNumder(String userId, INumber callback);
}
