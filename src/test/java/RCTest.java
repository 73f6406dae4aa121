/*
 * Drives the Reverse/Complement window through its Swing components, as a user would. RC.main
 * opens the window, and frame finds it by title. find walks the component tree to reach the text
 * area, the type box and the buttons, and go chains these steps into one conversion. closeWindows
 * disposes every window after each test, so a later test's title lookup cannot pick up an earlier
 * test's frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

public class RCTest {
  private static final String PROMPT = "Paste (Ctrl-v or Apple-v) DNA sequence here:\n";

  @After
  public void closeWindows(){
    for (Window w : Window.getWindows()) w.dispose();
  }

  /**
   * Only showing frames count, so disposed ones are skipped; returns null when none matches.
   */
  private static Frame frame(String title){
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && title.equals(f.getTitle())) return f;
    return null;
  }

  // First component of this type in c; for buttons, the one with this text
  private static <T extends Component> T find(Container c, Class<T> type, String text){
    for (Component k : c.getComponents()){
      // The AbstractButton cast runs only when text is given, so pass text only for button types
      // and null otherwise, which takes the first match in depth-first order.
      if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())))
        return type.cast(k);
      if (k instanceof Container){
        T t = find((Container) k, type, text);
        if (t != null) return t;
      }
    }
    return null;
  }

  private static Frame open(){
    RC.main(new String[0]);
    return frame("Reverse/Complement");
  }

  // Puts the text in the area, picks the type and presses Go, as a user does
  private static String go(int type, String text){
    Frame f = open();
    find(f, JTextArea.class, null).setText(text);
    find(f, JComboBox.class, null).setSelectedIndex(type);
    find(f, JButton.class, "Go").doClick();
    return find(f, JTextArea.class, null).getText();
  }

  @Test
  public void windowOpensWithTypesPromptAndButtons(){
    Frame f = open();
    assertNotNull(f);
    JComboBox box = find(f, JComboBox.class, null);
    assertEquals(3, box.getItemCount());
    assertEquals("Complement", box.getItemAt(0));
    assertEquals("Reverse", box.getItemAt(1));
    assertEquals("Reverse/Complement", box.getItemAt(2));
    assertEquals(PROMPT, find(f, JTextArea.class, null).getText());
    assertNotNull(find(f, JButton.class, "Go"));
    assertNotNull(find(f, JButton.class, "Clear"));
    assertNotNull(find(f, JButton.class, "Print"));
  }

  @Test
  public void goTurnsSequenceByType(){
    // The same 14 letters give upper-case complements for type 0, lower-case reversal for type 1
    // and upper-case reversed complements for type 2. Each output is ten letters, a space, then
    // the last four.
    assertEquals("TGCAAYRMKV HDBN", go(0, PROMPT + "acgturykmbdhvn"));
    assertEquals("nvhdbmkyru tgca", go(1, PROMPT + "acgturykmbdhvn"));
    assertEquals("NBDHVKMRYA ACGT", go(2, PROMPT + "acgturykmbdhvn"));
  }

  @Test
  public void goKeepsTextAfterPromptOrWholeInputWithoutIt(){
    // Text before the prompt is dropped, and without the prompt the whole input is read.
    assertEquals("gca", go(1, "xyz\n" + PROMPT + "acg"));
    assertEquals("gca", go(1, "acg"));
  }

  @Test
  public void goDropsNonLettersAndGroupsInBlocksOfTenAndLinesOfSixty(){
    assertEquals("ACGT", go(2, PROMPT + "12 ac\n gt 3"));
    String a61 = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
    String block = "aaaaaaaaaa";
    // 61 letters give six space-separated blocks of ten, a newline, then the 61st letter.
    assertEquals(block + " " + block + " " + block + " " + block + " " + block + " " + block + "\na",
        go(1, PROMPT + a61));
  }

  @Test
  public void unknownCodeOpensErrAndEmptiesText(){
    // z is outside the accepted codes, so the area empties and an Error window opens.
    assertEquals("", go(0, PROMPT + "acgz"));
    Frame err = frame("Error");
    assertNotNull(err);
    assertEquals("Error: Unrecognized DNA codes.", find(err, JLabel.class, null).getText());
    find(err, JButton.class, "OK").doClick();
    assertFalse(err.isDisplayable());
  }

  @Test
  public void clearPutsPromptBack(){
    Frame f = open();
    find(f, JTextArea.class, null).setText("acgt");
    find(f, JButton.class, "Clear").doClick();
    assertEquals(PROMPT, find(f, JTextArea.class, null).getText());
  }

  @Test
  public void closingDisposesWindow(){
    Frame f = open();
    f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    assertFalse(f.isDisplayable());
  }

  @Test
  public void printShowsDialogAndEndsWhenItCloses() throws Exception{
    final Frame f = open();
    List<Window> before = Arrays.asList(Window.getWindows());
    // The print dialog blocks the thread that clicks Print, so the click runs on its own thread
    // while this one polls.
    Thread t = new Thread(new Runnable(){
      public void run(){ find(f, JButton.class, "Print").doClick(); }
    });
    t.start();
    Window dialog = null;
    // Polls up to 100 times at 100 ms, about ten seconds, for a showing window that was absent
    // before the click.
    for (int i = 0; i < 100 && dialog == null; i++){
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w.isShowing() && !before.contains(w)) dialog = w;
    }
    assertNotNull(dialog);
    // Posting a closing event dismisses the dialog as a user would, so print returns and the
    // thread can end within the ten-second join.
    Toolkit.getDefaultToolkit().getSystemEventQueue()
        .postEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
    t.join(10000);
    assertFalse(t.isAlive());
  }

  @Test
  public void plugInExecuteOpensWindow(){
    // Calls the plug-in only through PlugInI, as a host does.
    PlugInI plugIn = new PlugInRC();
    plugIn.execute();
    assertNotNull(frame("Reverse/Complement"));
  }
}
