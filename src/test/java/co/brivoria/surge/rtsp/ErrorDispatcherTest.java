/*
 * Checks that errors reach a client's delegate through the error dispatcher. A lost connection
 * must arrive as ClientDidTimeout on the dispatcher's thread, which differs from the payload
 * thread and from the test thread. A failure can also be queued on a standalone dispatcher.
 * Watcher records which thread made each callback. play reuses the RtspClientTest helpers to
 * describe, set up and play a client against the stub camera.
 */
package co.brivoria.surge.rtsp;

import static co.brivoria.surge.rtsp.RtspClientTest.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

public class ErrorDispatcherTest {
  /**
   * timeouts is copy-on-write and reader is volatile, because the callbacks write them on other
   * threads while the test reads them.
   */
  static class Watcher extends RtspClientDelegate {
    final List<Thread> timeouts = new CopyOnWriteArrayList<>();
    volatile Thread reader;

    @Override
    public void ClientDidTimeout() {
      timeouts.add(Thread.currentThread());
      super.ClientDidTimeout();
    }

    @Override
    public void Payload(byte[] data) {
      reader = Thread.currentThread();
      super.Payload(data);
    }
  }

  static RtspClient play(Camera camera, String path, Watcher watcher) {
    RtspClient client = new RtspClient(watcher);
    setupAll(client, describe(client, camera.url(path), "", ""));
    assertEquals(200, response(client.Play()).GetCode());
    return client;
  }

  @Test
  public void lostConnectionReachesTheDelegateOnTheDispatchersThread() throws Exception {
    Surge.StartErrorDispatcher();
    try (Camera camera = new Camera()) {
      Watcher dropped = new Watcher();
      RtspClient client = play(camera, "/drop", dropped);
      // Polls for up to 5 seconds (250 × 20 ms) until the dropped stream's timeout is reported.
      for (int i = 0; i < 250 && dropped.timeouts.isEmpty(); i++) Thread.sleep(20);
      Watcher stopped = new Watcher();
      RtspClient other = play(camera, "/stream", stopped);
      // A client stopped on purpose must not be reported as a timeout; the check that proves this
      // comes at the end.
      other.StopClient();
      Thread.sleep(300);
      assertEquals(1, dropped.timeouts.size());
      assertNotNull(dropped.reader);
      assertNotEquals(dropped.reader, dropped.timeouts.get(0));
      assertNotEquals(Thread.currentThread(), dropped.timeouts.get(0));
      // Once the connection is lost, further requests on that client return no response.
      assertNull(client.Options());
      assertEquals(0, stopped.timeouts.size());
    } finally {
      Surge.CloseErrorDispatcher();
    }
  }

  @Test
  public void startsAndCloses() throws Exception {
    Surge.StartErrorDispatcher();
    assertTrue(Surge.GetDispatcher().IsRunning());
    Surge.CloseErrorDispatcher();
    assertNull(Surge.GetDispatcher());

    ErrorDispatcher dispatcher = new ErrorDispatcher();
    assertFalse(dispatcher.IsRunning());
    dispatcher.StartRunning();
    assertTrue(dispatcher.IsRunning());
    Watcher watcher = new Watcher();
    RtspClient client = new RtspClient(watcher);
    // Queues a failure directly, with no network. LOST_CONNECTION reaches the delegate as
    // ClientDidTimeout, which the loop below waits for.
    dispatcher.FailureForClient(client, ERROR_TYPE.LOST_CONNECTION);
    for (int i = 0; i < 250 && watcher.timeouts.isEmpty(); i++) Thread.sleep(20);
    assertEquals(1, watcher.timeouts.size());
    dispatcher.StopRunning();
    assertFalse(dispatcher.IsRunning());
    // Frees the native dispatcher and client only after the dispatcher has stopped.
    dispatcher.delete();
    client.delete();
  }
}
