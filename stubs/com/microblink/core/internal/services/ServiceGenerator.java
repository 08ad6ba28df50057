// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): builds the SDK's web services. BlinkReceipt's servers can't be reached from here, so every
// call on a service it builds fails with an IOException.
package com.microblink.core.internal.services;

import java.io.IOException;
import java.lang.reflect.Proxy;

public final class ServiceGenerator {
    private static final ServiceGenerator INSTANCE = new ServiceGenerator();

    private ServiceGenerator() {
    }

    public static ServiceGenerator getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T createService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            throw new IOException("BlinkReceipt service " + service.getSimpleName() + "." + method.getName() + " is not available");
        });
    }
}
