import java.awt.Window;
import java.awt.print.PrinterException;

import javax.swing.JTextArea;

public class Print{
  //Opens the print dialog and, when confirmed, prints the text
  public Print(String text){
    try{
      new JTextArea(text).print();
    }
    catch (PrinterException e){
      Window errWindow = new Err(e.getMessage());
      errWindow.pack();
      errWindow.show();
    }
  }//Constructor ends here
}
