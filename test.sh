mvn -q compile dependency:copy-dependencies &&
[ "$(java -cp 'target/classes:target/dependency/*' stubs/PluginCenter.java "{command:parse_video,url:'http://www.56.com/v_t1.html',definition:0}")" = '{"playlist":["t1_2.flv.mp4?"]}' ] &&
echo 1 passed, 0 failed
