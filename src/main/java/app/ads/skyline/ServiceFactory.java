package app.ads.skyline;

import h5.m_2;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import s4.d0_2;

public class ServiceFactory {
    /**
     * Builds a fresh client per call; direct connection with 30 second connect, read and write
     * timeouts, and str as base URL.
     */
    public static <S> S createService(Class<S> cls, String str) {
        d0_2 client = new d0_2.a_2().G(Proxy.NO_PROXY).b(30L, TimeUnit.SECONDS).H(30L, TimeUnit.SECONDS).I(30L, TimeUnit.SECONDS).a();
        // The a_2 converter turns JSON into the response types.
        return new m_2.b_2().b(str).a(i5.a_2.d()).f(client).d().d(cls);
    }
}
