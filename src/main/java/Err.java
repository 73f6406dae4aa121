/*
 * Shows a message in a window titled Error, with the trimmed text centred above an OK button.
 * Pressing OK or closing the window disposes it. The constructor neither sizes nor shows the
 * window, so callers pack and show it, as Print does.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Err extends JFrame{
  private JButton ok = new JButton("OK");

  public Err(String message){
    setTitle("Error");
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){ dispose(); }
    });
    Container panel = getContentPane();
    panel.setLayout(new BorderLayout());
    // A null message throws here, before the OK listener is added.
    panel.add(new JLabel(message.trim(), JLabel.CENTER), BorderLayout.CENTER);

    JPanel buttonPanel = new JPanel();
    buttonPanel.add(ok);
    panel.add(buttonPanel, BorderLayout.SOUTH);
    ok.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        dispose();
      }
    });
  }//Constructor ends here
}
