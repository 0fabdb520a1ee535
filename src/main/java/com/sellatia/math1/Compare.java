/*
 * Grades a typed answer against the stored one by comparing them under looser and looser
 * normalizations, returning true at the first stage where they match. The stages build on each
 * other: lowercase and trim with ² read as 2, then punctuation and spaces removed except plus and
 * minus, then a trailing +c dropped, then every x removed.
 */
package com.sellatia.math1;

public class Compare {

    public static boolean compare1 (String correctAnswer , String userAnswer){
        boolean result = false ;
        correctAnswer = correctAnswer.toLowerCase().trim();
        userAnswer = userAnswer.toLowerCase().trim();
        // Checked after trimming, so an answer made only of spaces is wrong outright.
        if (userAnswer.length() == 0 ){
            return result ;
        }
        correctAnswer = correctAnswer.replace( "²","2");
        userAnswer = userAnswer.replace( "²","2");
        if (correctAnswer.equals(userAnswer )){
            result = true ;
        }else {
            userAnswer = deletAllNonWordsExceptPlusMinus(userAnswer);
            correctAnswer = deletAllNonWordsExceptPlusMinus(correctAnswer);
            if (correctAnswer.equals(userAnswer )){
                result = true;
            }else {
                // Example: correct "sinx + c" arrives here as "sinx+c" and user "sinx" as "sinx";
                // dropping the +c makes them equal.
                userAnswer = deletPlusC(userAnswer);
                correctAnswer = deletPlusC(correctAnswer);
                if (correctAnswer.equals(userAnswer)){
                    result = true;
                }else {
                    userAnswer = userAnswer.replaceAll("x","");
                    correctAnswer = correctAnswer.replaceAll("x","");
                    if (correctAnswer.equals(userAnswer)){
                        result = true;
                    }
                }
            }
        }
        return result ;
    }
    public static String deletPlusC (String  input ){
        if (input.endsWith("+c"))
        {StringBuilder stringBuilder = new StringBuilder(input);
        stringBuilder.delete(input.length()-2,input.length());
         input = stringBuilder.toString();}
        return input;
    }

    public static String deletAllNonWordsExceptPlusMinus (String input ){
        // The markers survive the \W strip. compare1 lowercases first, so typed letters can't form
        // a marker. For example, "ln|secx + tanx|" ends as "lnsecx+tanx".
        input = input.replace("+","PLUS")
                .replace("-","MINUS");
        if (input.startsWith("PLUS")){
            input = input.replaceFirst("PLUS","");
        }
        input = input.replaceAll("\\W","")
                .replace("PLUS","+")
                .replace("MINUS","-");

        return input; }
}
