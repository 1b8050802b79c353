/*
 * Tests the shared RxBus singleton: delivery by tag until unregistering, and registering under a
 * tag from inside a delivery.
 */
package com.cz.recognization;

import static org.junit.Assert.assertEquals;

import com.cz.recognization.net.rx.RxBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusTest {

    @Test
    public void postReachesARegisteredTagUntilItIsUnregistered() {
        RxBus bus = RxBus.getInstance();
        List<Object> received = new ArrayList<>();
        Observable<String> observable = bus.register(String.class.getName());
        observable.subscribe(received::add);
        // The one-argument post is expected to use the content's class name as its tag, so only
        // "one" arrives.
        bus.post("one");
        bus.post("other tag", "two");
        bus.unregister(String.class.getName(), observable);
        bus.post("three");
        assertEquals(List.of("one"), received);
    }

    @Test
    public void aReceiverMayRegisterWhileAPostIsDelivered() {
        RxBus bus = RxBus.getInstance();
        List<Observable<Object>> registered = new ArrayList<>();
        registered.add(bus.register("tag"));
        registered.get(0).subscribe(content -> registered.add(bus.register("tag")));
        bus.post("tag", "one");
        // Two, not three: the observable registered during delivery must not receive that same
        // post.
        assertEquals(2, registered.size());
        // Clears the tag, since the singleton keeps its receivers for later tests.
        bus.unregister("tag");
    }
}
